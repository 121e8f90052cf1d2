package ads.component;

public class SessionRequest {}
