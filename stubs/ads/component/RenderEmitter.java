package ads.component;

public class RenderEmitter {}
