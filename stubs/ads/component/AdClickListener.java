package ads.component;

public class AdClickListener {}
