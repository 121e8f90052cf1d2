package ads.component;

public class DisplayListener {}
