/*
 * Polynomial arithmetic over a GenericGF field, with coefficient arrays ordered from highest
 * degree to lowest. add, multiply and divide reject operands from different fields and build new
 * results through the constructor, which strips leading zeros. Because of that, getDegree and
 * isZero can rely on coefficients[0] being non-zero except in the single-element zero polynomial.
 * Coefficient arithmetic goes through the field: addOrSubtract for sums, multiply and inverse for
 * products and division, log for printing.
 */
package app.valrivio;

/**
 * Represents a polynomial whose coefficients are elements of a finite field.
 */
final class GenericValriVio {

    private final GenericGF gf;
    private final int[] coefficients;

    /**
     * @param gf the field the coefficients belong to.
     * @param coefficients coefficients[0] is the coefficient of x^(degree); must not be empty.
     *                     Leading zero coefficients are stripped.
     */
    GenericValriVio(GenericGF gf, int[] coefficients) {
        // Rejected because isZero and the constructor both read coefficients[0].
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }

        this.gf = gf;
        // Initialize coefficients
        int cLen = coefficients.length;
        // Example: {0, 0, 3, 5} becomes {3, 5}, the polynomial 3x + 5 of degree 1, and {0, 0}
        // becomes {0}; a one-element array is kept as is, even {0}.
        if (cLen > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            while (firstNonZero < cLen && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == cLen) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[cLen-firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            } 
        } else {
            // The caller's array is kept without a copy, so later writes to it change this
            // polynomial.
            this.coefficients = coefficients;
        }
    }

    GenericValriVio add(GenericValriVio other) {
        if (!gf.equals(other.gf)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }

        // Adding zero returns the other operand itself, not a copy.
        if (isZero()) {
            return other;
        } else if (other.isZero()) {
            return this;
        }

        // bc holds the longer coefficient array, sc the shorter one
        int[] bc = coefficients; int bigLen = bc.length;
        int[] sc = other.coefficients; int smallLen = sc.length;
        // On equal lengths the roles swap, which does not change the result.
        if (bigLen <= smallLen) {
            bc = other.coefficients; 
            bigLen = bc.length;
            sc = coefficients; 
            smallLen = sc.length;
        }

        int[] sumDiff = new int[bigLen];
        // Terms are aligned at the low end: with lengths 4 and 2, lengthDiff is 2, so bc[0] and
        // bc[1] are copied as is and bc[2], bc[3] are combined with sc[0], sc[1].
        int lengthDiff = bigLen - smallLen;
        // Copy high-order terms only found in higher-degree polynomial's coefficients
        System.arraycopy(bc, 0, sumDiff, 0, lengthDiff);

        for (int i = lengthDiff; i < bigLen; i++) {
            // If the top terms cancel, the sum has leading zeros, which the constructor then
            // strips so the degree drops.
            sumDiff[i] = GenericGF.addOrSubtract(sc[(i - lengthDiff)], bc[i]);
        }

        return new GenericValriVio(gf, sumDiff);
    }

    GenericValriVio[] divide(GenericValriVio other) {
        if (!gf.equals(other.gf)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }

        if (other.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        }

        // Long division: the quotient starts at zero and the remainder at this polynomial.
        GenericValriVio quotient = gf.getZero();
        GenericValriVio remainder = this;

        final int denominatorLeadingTerm = other.getCoefficient(other.getDegree());
        // The divisor's leading coefficient is inverted once so each step can divide by
        // multiplying.
        final int inverseDenominatorLeadingTerm = gf.inverse(denominatorLeadingTerm);

        // Each pass scales the divisor by scale times x to the degreeDifference so its leading
        // coefficient matches the remainder's, combines it with the remainder through add to
        // cancel that term, and adds the same monomial to the quotient; the loop ends when the
        // remainder is zero or its degree falls below the divisor's.
        while (remainder.getDegree() >= other.getDegree() && !remainder.isZero()) {
            final int degreeDifference = remainder.getDegree() - other.getDegree();
            final int scale = gf.multiply(remainder.getCoefficient(remainder.getDegree()), inverseDenominatorLeadingTerm);
            final GenericValriVio term = other.multiplyByMonomial(degreeDifference, scale);
            final GenericValriVio iterationQuotient = gf.buildMonomial(degreeDifference, scale);
            quotient = quotient.add(iterationQuotient);
            remainder = remainder.add(term);
        }

        // Index 0 holds the quotient and index 1 the remainder.
        return new GenericValriVio[] {quotient, remainder};
    }

    /**
     * @return coefficient of the x^degree term.
     */
    int getCoefficient(int degree) {
        // Because coefficients are stored highest first, degree d sits at index length minus 1
        // minus d; for {3, 5}, getCoefficient(0) is 5 and getCoefficient(1) is 3.
        return coefficients[coefficients.length - 1 - degree];
    }

    int[] getCoefficients() {
      // Returns the internal array itself, so writes to it change this polynomial.
      return coefficients;
    }

    /**
     * @return degree of this polynomial.
     */
    int getDegree() {
      return coefficients.length - 1;
    }

    /**
     * @return true iff this polynomial is the constant polynomial "0".
     */
    boolean isZero() {
        // Checking only the first entry suffices because the constructor leaves a leading zero
        // only in the one-element array {0}.
        return coefficients[0] == 0;
    }

    GenericValriVio multiply(GenericValriVio other) {
        if (!gf.equals(other.gf)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        
        if (isZero() || other.isZero()) {
            return gf.getZero();
        }

        final int[] aCoefficients = coefficients;
        final int aLength = aCoefficients.length;
        final int[] bCoefficients = other.coefficients;
        final int bLength = bCoefficients.length;
        // Degrees m and n give a product of degree m + n, which needs aLength + bLength - 1
        // entries; each pair of terms lands at index i + j because both arrays are ordered highest
        // first.
        final int[] product = new int[aLength + bLength - 1];

        for (int i = 0; i < aLength; i++) {
            final int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                product[i + j] = GenericGF.addOrSubtract(product[i + j], gf.multiply(aCoeff, bCoefficients[j]));
            }
        }

        return new GenericValriVio(gf, product);
    }

    GenericValriVio multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        // A zero coefficient returns the zero polynomial directly instead of an array of zeros.
        if (coefficient == 0) {
            return gf.getZero();
        }

        int len = coefficients.length;
        // The extra degree entries stay zero as new low-order terms: {3, 5} times coefficient c at
        // degree 2 gives {3c, 5c, 0, 0}, with products taken in the field.
        int[] product = new int[len + degree];
        for (int i = 0; i < len; i++) {
            product[i] = gf.multiply(coefficients[i], coefficient);
        }

        return new GenericValriVio(gf, product);
    }

    @Override
    public String toString() {
        if (isZero()) {
            return "0";
        }
        // Each non-zero coefficient is printed as a power of a taken from gf.log, so log 0 prints
        // as 1, log 1 as a and larger logs as a^n.
        StringBuilder result = new StringBuilder(8 * getDegree());
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == getDegree()) {
                        result.append("-");
                    } else {
                        result.append(" - ");
                    }
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                // A coefficient of 1 is left out except on the constant term, so a leading term
                // with coefficient 1 and degree 3 prints as x^3.
                if (degree == 0 || coefficient != 1) {
                    int alphaPower = gf.log(coefficient);
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }


}
