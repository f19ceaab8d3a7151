package bank;

/**
 * A net-banking option: the bank code a saved tran type stands for. ConfigPresenter asks
 * TranContext.findBankOption for it before it requests the bank list with that code.
 */
public final class BankOption {

    private final String code;

    public BankOption(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }
}
