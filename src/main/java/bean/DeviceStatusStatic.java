/*
 * Holds a printer's static status values: firmware version, production date, serial number and an
 * option tray count. Equality and hashing cover all four fields, and there are two text forms, one
 * of which is meant for upload.
 */
package bean;

import java.io.Serializable;
import java.util.Objects;

public class DeviceStatusStatic implements Cloneable, Serializable {

    String FirmewareVersion = "";
    
    String ProductionDate = "";
    
    String SerialNumber = "";
    
    int OptionTrayNumber_4020 ;

    /**
     * Makes a shallow copy through Object.clone. The fields are immutable Strings and an int, so
     * the copy shares nothing that can change. Returns null if clone throws.
     */
    public DeviceStatusStatic clone() {
        try {
            return  (DeviceStatusStatic)super.clone();
        }catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }

    }

    public boolean equals(Object 

o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceStatusStatic that = (DeviceStatusStatic) o;
        // Compares the int first and then the three Strings. hashCode combines the same four
        // fields, so equal objects always hash alike.
        return OptionTrayNumber_4020 == that.OptionTrayNumber_4020 &&
                FirmewareVersion.equals(that.FirmewareVersion) &&
                ProductionDate.equals(that.ProductionDate) &&
                SerialNumber.equals(that.SerialNumber);
    }

    public int hashCode() {
        return Objects.hash(FirmewareVersion, ProductionDate, SerialNumber, OptionTrayNumber_4020);
    }

    public String getFirmewareVersion() {
        return FirmewareVersion;
    }

    public void setFirmewareVersion(String firmewareVersion) {
        FirmewareVersion = firmewareVersion;
    }

    public String getProductionDate() {
        return ProductionDate;
    }

    public void setProductionDate(String productionDate) {
        ProductionDate = productionDate;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public int getOptionTrayNumber_4020() {
        return OptionTrayNumber_4020;
    }

    public void setOptionTrayNumber_4020(int optionTrayNumber_4020) {
        OptionTrayNumber_4020 = optionTrayNumber_4020;
    }

    /**
     * Lists the same fields as toString, but without quotes and with spaces around each equals
     * sign.
     */
    public String toStringForUpload() {
        return "DeviceStatusStatic{" +
                "FirmewareVersion = " + FirmewareVersion +
                ", ProductionDate = " + ProductionDate +
                ", SerialNumber = " + SerialNumber +
                ", OptionTrayNumber_4020 = " + OptionTrayNumber_4020 +
                '}';
    }

    @Override
    public String toString() {
        return "DeviceStatusStatic{" +
                "FirmewareVersion='" + FirmewareVersion + '\'' +
                ", ProductionDate='" + ProductionDate + '\'' +
                ", SerialNumber='" + SerialNumber + '\'' +
                ", OptionTrayNumber_4020=" + OptionTrayNumber_4020 +
                '}';
    }
}
