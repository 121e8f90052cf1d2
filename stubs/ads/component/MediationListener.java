package ads.component;

public class MediationListener {}
