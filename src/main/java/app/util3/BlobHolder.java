/*
 * Mutable holder for thirteen byte-array slots, each reached only through its own getter and
 * setter. Every slot starts null and stays null until its setter runs. Setters keep the array
 * reference they are given, and getters return that same reference. Writes into a returned array
 * therefore change what every other holder of that reference sees.
 */
package app.util3;

public class BlobHolder {
    private byte[] blobA;
    private byte[] blobB;
    private byte[] blobC;
    private byte[] blobD;
    private byte[] blobE;
    private byte[] blobF;
    private byte[] blobG;
    private byte[] blobH;
    private byte[] blobI;
    private byte[] blobJ;
    private byte[] blobK;
    private byte[] blobL;
    private byte[] blobM;

    /**
     * Leaves all slots null; callers fill them with the setters before reading.
     */
    public BlobHolder() {
    }

    /**
     * Returns null when setBlobH has not been called.
     */
    public byte[] getBlobH() {
        return blobH;
    }

    public byte[] getBlobG() {
        return blobG;
    }

    public byte[] getBlobM() {
        return blobM;
    }

    public byte[] getBlobI() {
        return blobI;
    }

    public byte[] getBlobJ() {
        return blobJ;
    }

    public byte[] getBlobA() {
        return blobA;
    }

    public byte[] getBlobB() {
        return blobB;
    }

    public byte[] getBlobC() {
        return blobC;
    }

    public byte[] getBlobD() {
        return blobD;
    }

    public byte[] getBlobK() {
        return blobK;
    }

    public byte[] getBlobF() {
        return blobF;
    }

    public byte[] getBlobL() {
        return blobL;
    }

    public byte[] getBlobE() {
        return blobE;
    }

    /**
     * Replaces whatever the slot held; passing null empties it again.
     */
    public void setBlobH(byte[] blobH) {
        this.blobH = blobH;
    }

    public void setBlobG(byte[] blobG) {
        this.blobG = blobG;
    }

    public void setBlobM(byte[] blobM) {
        this.blobM = blobM;
    }

    public void setBlobI(byte[] blobI) {
        this.blobI = blobI;
    }

    public void setBlobJ(byte[] blobJ) {
        this.blobJ = blobJ;
    }

    public void setBlobA(byte[] blobA) {
        this.blobA = blobA;
    }

    public void setBlobB(byte[] blobB) {
        this.blobB = blobB;
    }

    public void setBlobC(byte[] blobC) {
        this.blobC = blobC;
    }

    public void setBlobD(byte[] blobD) {
        this.blobD = blobD;
    }

    public void setBlobK(byte[] blobK) {
        this.blobK = blobK;
    }

    public void setBlobF(byte[] blobF) {
        this.blobF = blobF;
    }

    public void setBlobL(byte[] blobL) {
        this.blobL = blobL;
    }

    public void setBlobE(byte[] blobE) {
        this.blobE = blobE;
    }
}
