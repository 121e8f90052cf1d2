package ads.component;

public class PipelineSignal {}
