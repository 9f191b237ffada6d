package com.wellaza.license.client;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test helper: runs a program's main in its own JVM, as a user runs it, and keeps its exit code
 * and output.
 */
final class Console {

    final int exitCode;
    final String output;

    private Console(int exitCode, String output) {
        this.exitCode = exitCode;
        this.output = output;
    }

    static Console run(Class<?> program, String... args) throws Exception {
        List<String> command = new ArrayList<String>();
        // Starts the same java binary that runs the tests and passes on the test classpath, so the
        // child loads the same classes and resources.
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add(program.getName());
        command.addAll(Arrays.asList(args));
        // Standard error is merged into the output, so messages printed on either stream can be
        // asserted.
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        Process process = builder.start();
        // Output is read to the end before waitFor; waiting first could block once the child fills
        // the pipe.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new Console(process.waitFor(), output);
    }
}
