package ads.component;

public class Session {}
