package ads.component;

public class DescriptorHandler {
    public DescriptorHandler(Object... args) {}
}
