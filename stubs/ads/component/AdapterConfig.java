package ads.component;

public class AdapterConfig {}
