package ads.component;

public class AppEventListener {}
