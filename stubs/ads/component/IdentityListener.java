package ads.component;

public class IdentityListener {}
