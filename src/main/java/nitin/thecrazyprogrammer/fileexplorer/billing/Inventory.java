package nitin.thecrazyprogrammer.fileexplorer.billing;

// The purchase a successful flow returns
public class Inventory
{
    private final String sku;

    public Inventory(String sku)
    {
        this.sku = sku;
    }

    public String getSku()
    {
        return sku;
    }
}
