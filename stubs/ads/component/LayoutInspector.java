package ads.component;

public class LayoutInspector {}
