package ads.component;

public class ModuleLogProvider extends StubProvider<logging.AdLogger> {
    public ModuleLogProvider(Object... args) {}
}
