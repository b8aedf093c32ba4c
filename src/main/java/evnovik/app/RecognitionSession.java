/*
 * Times one recognition run. start builds a fresh Recognizer at SR16K for the locale and stamps
 * the time, and stop halts it and reports the locale with the elapsed milliseconds.
 */
package evnovik.app;

public class RecognitionSession implements Dispatcher {

	public Recognizer recognizer;
	public long startTime;
	public String locale;

	@Override
	public void start(String locale) {
		this.locale = locale;
		this.startTime = System.currentTimeMillis();
		recognizer = new Recognizer();
		recognizer.setSampleRate(SampleRate.SR16K);
		recognizer.setLocale(locale);
		recognizer.start();
	}

	@Override
	public RecordedAudio stop() {
		recognizer.stop();
		// stop needs an earlier start, since recognizer is null until then.
		int duration = (int) (System.currentTimeMillis() - startTime);
		return new RecordedAudio(locale, duration);
	}

}
