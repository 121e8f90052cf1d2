package ads.component;

public class SdkVersionInfo {}
