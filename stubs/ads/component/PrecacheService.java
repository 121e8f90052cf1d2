package ads.component;

public class PrecacheService {}
