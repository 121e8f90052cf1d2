package ads.component;

public class DescriptorGroup {
    public DescriptorGroup(Object... args) {}
}
