package ads.component;

public class DefaultRequestListener {}
