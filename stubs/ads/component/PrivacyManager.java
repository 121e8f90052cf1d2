package ads.component;

public class PrivacyManager {}
