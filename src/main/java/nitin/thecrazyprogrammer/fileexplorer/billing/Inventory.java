package nitin.thecrazyprogrammer.fileexplorer.billing;

/**
 * The purchase a successful flow returns (no caller reads its contents)
 */
public class Inventory
{
}
