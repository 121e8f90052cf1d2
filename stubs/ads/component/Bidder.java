package ads.component;

public class Bidder {}
