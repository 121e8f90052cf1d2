package ads.component;

public class AdRequestLoader {}
