package com.wellaza.license.client;

import com.wellaza.licensing.LicenseSource;
import com.sun.jna.Platform;
import lombok.SneakyThrows;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;

/**
 * LicenseFiles manages dir/files for licenses under $HOME/.config/wellaza/licensing, or under the
 * directory named by the configured environment variable.
 */
public final class LicenseFiles
{


    /**
     * Write the product license & metadata to the file system.
     *
     * @param license License Key
     */
    @SneakyThrows
    public static void writeLicense(String license, String solutionName, String licenseId) {
        // Write to windows registry first, if possible.
        if (Platform.isWindows() && !RegistryLicenseStore.setLicenseValue(license, solutionName, licenseId)) {
            // On Windows the registry write must succeed; a failure stops here before any file is
            // touched.
            throw new IOException("Unable to write to registry.");
        }

        // Every platform also uses a file.
        File file = getLicenseFile(solutionName, licenseId);
        // A null file means the directory or file could not be created, so the error names the
        // configured variable holding the path.
        if (file == null) {
            String message = String.format("License Manager can't create license information file " +
                            "with %s path.",
                    IGLU.loadPluProperties().getProperty("PropertiesEnvVariablePathToConf"));
            throw new IOException(message);
        }

        // Ensure the file is good to go.
        else if (file.isFile()) {
            // An existing file is deleted and recreated empty, so the file does not keep bytes
            // from an older, longer license; the result of delete is not checked.
            file.delete();
            try {
                //noinspection ResultOfMethodCallIgnored
                file.createNewFile();
            } catch (SecurityException e) {
                throw new IOException("Can't delete license file to write the new one.");
            } catch (IOException e) {
                throw new IOException("Can't create an empty file to write the license info.");
            }
        }

        // Write the file.
        PrintWriter writer = null;
        try {
            // PrintWriter truncates the file, so the stored license is the only content and
            // carries no trailing newline.
            writer = new PrintWriter(file);
            writer.print(license);
        } catch (FileNotFoundException e) {
            if (writer != null) {
                writer.close();
            }
            // The exception is rethrown so the caller sees the failure; the finally block still
            // runs.
            throw e;
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }


    /**
     * delete all licenses from the system
     *
     * @param session The LicenseSession controlling this actions
     * @param source  LicenseSource to identify what product to delete license for
     * @return count of removed licenses.
     */
    public static int deleteLicenses(LicenseSession session, LicenseSource source) {
        // On Windows the registry value goes first; the file that writeLicense also wrote is
        // deleted below, as on every platform.
        if (Platform.isWindows()) {
            // Passing null to the registry store stands for clearing the licenses.
            RegistryLicenseStore.saveLicenses(null, session, source);
        }

        String dirName = getLicenseDirectory();
        String licFileName = IGLU.getLicenseFileName();

        int count = 0;
        ArrayList<File> fileList = new ArrayList<File>();
        // listFiles returns null when the directory is missing or unreadable, which counts as zero
        // deletions.
        File[] files = (new File(dirName)).listFiles();
        if (files == null) return count;
        // get a list of the file that we care about
        for (int x = 0; x < files.length; ++x) {
            // Only entries whose name equals the configured license file name are taken; others in
            // the directory are left alone.
            if (files[x].getName().equals(licFileName))
                fileList.add(files[x]);
        }

        // delete files
        for (File f : fileList) {
            f.delete();
            // The count rises even when delete fails, so it is the number of matches rather than
            // of confirmed removals.
            ++count;
        }
        return count;
    }


    /**
     * Determines the file name (path) for license info. The file and its parent dirs are created
     * if necessary.
     *
     * @return Name of the license file of type 'File', or null if the file can't be created
     */
    public static File getLicenseFile(String solutionName, String licenseId) {
        // get full name
        String dirName = getLicenseDirectory();
        // The name has the form prefix.solution.licenseId.postfix, for example "lic.Sol.42.txt"
        // for prefix "lic" and postfix "txt".
        String fileName = IGLU.loadPluProperties().getProperty("LicenseFileNamePrefix")
                + '.' + solutionName + '.' + licenseId
                + '.' + IGLU.loadPluProperties().getProperty("LicenseFileNamePostfix");
        // Joins directory and name with the platform separator, e.g.
        // "/home/u/.config/wellaza/licensing/lic.Sol.42.txt".
        String fullName = String.format("%1$s%2$c%3$s", dirName, File.separatorChar, fileName);

        // Create the file and its directories as needed
        File file = new File(fullName);
        // A null return tells callers the file could not be created.
        if (!ensureFileExists(file))
            file = null;

        return file;
    }


    /**
     * @return Full directory name
     */
    public static String getLicenseDirectory() {
        // Determine the directory name
        String envVar = IGLU.loadPluProperties()
                .getProperty("PropertiesEnvVariablePathToConf");
        String dirPath = "/.config/wellaza/licensing";
        String licenseDir = null;

        Map<String, String> env = System.getenv();
        for (String envName : env.keySet()) {
            // An exact, case-sensitive match on the configured variable name wins over the default
            // under HOME.
            if (envName.equals(envVar)) {
                licenseDir = env.get(envName);
                break;
            }
        }

        // Configuration dir is either already defined or in the $HOME dir.
        if (licenseDir == null || licenseDir.isEmpty()) {
            // Falls back to HOME plus the fixed relative path; a missing HOME gives a path
            // relative to the working directory.
            licenseDir = (new File(env.get("HOME"), dirPath)).getPath();
        }

        // Remove quotes if they are there
        if (licenseDir.substring(0, 1).equals("\"")) {
            // A leading quote is taken to mean the value is quoted at both ends, so the last
            // character is dropped too.
            licenseDir = licenseDir.substring(1, licenseDir.length() - 1);
        }
        return licenseDir;

    }


    /**
     * Retrieve the license for the client from the file system.
     *
     * @param source Source used to read the license keys.
     * @return ArrayList of LicenseRecord objects.
     */
    public static ArrayList<LicenseRecord> getLicenses(LicenseSource source) {

        // Get info from registry in a windows environment.
        if (Platform.isWindows()) {
            return RegistryLicenseStore.findInstalledProducts(
                    IGLU.loadPluProperties().getProperty("SolutionName"),
                    IGLU.getLicenseId(),
                    source);
        }

        // Save the license keys found in the directory
        ArrayList<LicenseRecord> licenses = new ArrayList<LicenseRecord>();

        // get lic dir
        String dirName = getLicenseDirectory();
        String licFileName = IGLU.getLicenseFileName();

        // get a list of the file that we care about
        File[] files = (new File(dirName)).listFiles();
        if (files == null) return licenses;

        for (int x = 0; x < files.length; ++x) {
            // Only regular files with exactly the configured name are read.
            if (!files[x].isFile()   || !files[x].getName().equals(licFileName)) continue;

            String license = LicenseFiles.readFirstLine(files[x]);
            addLicense(licenses, source, license);
        }
        return licenses;
    }


    /**
     * Adds the record of a stored license key, read from a file or the registry, if it is kept.
     */
    static void addLicense(ArrayList<LicenseRecord> licenses, LicenseSource source, String license) {
        // Only keys starting with "2." are kept; the text before the last dot must parse as a
        // float of at least 2.0, e.g. "2.1.abc" gives 2.1. A key with no further dot or a
        // non-numeric part throws here.
        if (license == null || !license.startsWith("2.") || Float.parseFloat(license.substring(0, license.lastIndexOf("."))) < 2.0f) {
            return;
        }

        LicenseRecord lr = new LicenseRecord(source, license);
        // A record still in the None state after loading is treated as installed.
        if (lr.getStatus() == InstallState.None)
            lr.setStatus(InstallState.Installed);

        // Records without a product id are dropped.
        if (lr.hasProductId())
            licenses.add(lr);
    }


    /**
     * Validates existence of a file and creates it, with missing parent dirs, if it doesn't exist.
     *
     * @param file Abstract file presentation.
     * @return True, if the file exists or was created.
     */
    private static boolean ensureFileExists(File file) {
        if (file.isFile()) return true;

        // Find first existing parent dir, if any, and make dirs
        File parentDir = file.getParentFile();
        // Walks up to the first directory whose parent exists, creates it, then starts again from
        // the file's parent, so missing directories are made one level at a time from the top
        // down.
        while (parentDir != null && !parentDir.isDirectory()) {
            File next = parentDir.getParentFile();
            if (next == null || !next.isDirectory()) {
                // Keeps climbing while the parent is also missing; reaching null means no existing
                // ancestor, and nothing is created.
                parentDir = next;
            } else {
                if (!parentDir.mkdir()) {
                    // A failed mkdir stops the walk and makes the method return false.
                    parentDir = null;
                    break;
                }
                parentDir = file.getParentFile();
            }
        }

        // Now we have parent dir accessible and can create the file
        boolean result = false;
        if (parentDir != null) {
            try {
                // createNewFile returns false if the file appeared in the meantime, and an
                // IOException also counts as failure.
                result = file.createNewFile();
            } catch (IOException ignored) {
            }
        }

        return result;
    }


    /**
     * Reads the first line of the file. If an exception occurs the process stops immediately.
     *
     * @param file An abstract file presentation to read from
     * @return First line of the file, or null if it can't be read
     */
    private static String readFirstLine(File file) {
        String line = null;
        Scanner scanner = null;
        try {
            scanner = new Scanner(file);
            // An empty file throws NoSuchElementException, which gives null here like a missing
            // file.
            line = scanner.nextLine();
        } catch (FileNotFoundException ignored) {
        } catch (NoSuchElementException ignored) {
        } finally {
            if (scanner != null) {
                scanner.close();
            }
        }
        return line;
    }
}
