package ads.component;

public class SignalEvent {}
