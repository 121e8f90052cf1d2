package ads.component;

public class AdAssembler {}
