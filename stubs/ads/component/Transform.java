package ads.component;

public class Transform {}
