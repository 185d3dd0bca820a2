/*
 * Plain holder of three strings for a locked path: the path, its status and its pattern; each is
 * null until its setter runs, and nothing is checked.
 */
package nitin.thecrazyprogrammer.fileexplorer.models;

/**
 * A locked path with the pattern that opens it
 */
public class LockEntry
{
    private String path;
    private String status;
    private String pattern;

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getPattern()
    {
        return pattern;
    }

    public void setPattern(String pattern)
    {
        this.pattern = pattern;
    }
}
