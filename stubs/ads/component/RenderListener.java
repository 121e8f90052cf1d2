package ads.component;

public class RenderListener {}
