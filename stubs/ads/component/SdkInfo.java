package ads.component;

public class SdkInfo {}
