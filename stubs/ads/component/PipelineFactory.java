package ads.component;

public class PipelineFactory extends StubProvider {
    public PipelineFactory(Object... args) {}
}
