/*
 * Resume state for DataRepository.execute. invokeSuspend stores the resumed value, flags label
 * with Integer.MIN_VALUE and re-enters execute(null, this).
 */
package app.viewmodel;

public final class ExportStepTwoContinuation extends m7.c_2 {
	public final DataRepository repository;
	public int label;
	public Object result;

	public ExportStepTwoContinuation(DataRepository dataRepository, k7.e continuation) {
		super(continuation);
		this.repository = dataRepository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.repository.execute(null, this);
	}
}
