package ads.component;

public class RenderReporter {}
