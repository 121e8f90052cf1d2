package ads.component;

public class AdRequestModule {}
