package ads.component;

public class DismissListener {}
