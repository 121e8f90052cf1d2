package ads.component;

public class AdEvent {}
