package ads.component;

public class ConsentManager {}
