package ads.component;

public class MediationEmitter {}
