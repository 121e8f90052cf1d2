package ads.component;

public class Sealer {}
