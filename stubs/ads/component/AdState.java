package ads.component;

public class AdState {}
