package ads.component;

public class AdInfoListener {}
