package ads.component;

public class AdInfoReporter {}
