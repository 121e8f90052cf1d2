package ads.component;

public class RenderPipeline {}
