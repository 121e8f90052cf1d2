package ads.component;

public class ConsentListener {}
