package ads.component;

public class AdStage {}
