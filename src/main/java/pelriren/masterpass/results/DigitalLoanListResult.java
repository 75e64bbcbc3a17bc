/*
 * A serializable bean that carries a list of banks and a reference number; serializing it also
 * needs every element in banks to be Serializable.
 */
package pelriren.masterpass.results;

import com.masterpass.BadRequestFailure;

import java.io.Serializable;
import java.util.ArrayList;

public class DigitalLoanListResult implements Serializable {
    private ArrayList<BadRequestFailure> banks;
    private String refNo;

    public ArrayList<BadRequestFailure> getBanks() {
        return banks;
    }

    public String getRefNo() {
        return refNo;
    }

    /**
     * Keeps the given list itself, so later changes to that list show through getBanks.
     */
    public void setBanks(ArrayList<BadRequestFailure> banks) {
        this.banks = banks;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }
}
