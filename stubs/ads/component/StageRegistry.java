package ads.component;

public class StageRegistry {}
