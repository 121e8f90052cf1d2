/*
 * Contract for supplying an array of StreamExtractor instances on request.
 */
package ads.component;

public interface ExtractorFactory {
  StreamExtractor[] getExtractors();
}
