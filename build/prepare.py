#!/usr/bin/env python3
"""Prepares the build; Maven runs it in the initialize phase, after the AARs are copied.

1. Each AAR that Maven copied to target/aars/G_A.aar is unpacked: its classes into
   target/classes, which is on every class path of the build, its res and manifest into
   target/aar-res/G_A/.
2. target/src gets src/main/java less the files named in build/excluded/*.txt (one path a line,
   relative to src/main/java), and the Kotlin and Java files of stubs/.
3. Debian's aapt (compiled against the API 29 framework-res.apk) makes R for the app's package,
   for every R package that the compiled code names and for every library, and packs the
   resources into target/resources.ap_ for Robolectric. Library resources that need a newer
   framework (v30+ folders, android: attributes the API 29 table lacks) are left out of the copy
   that aapt reads.
4. target/test-config holds Robolectric's test_config.properties.
5. The parcelize compiler plugin is published only for the shaded compiler that Gradle runs;
   kotlin-maven-plugin runs the unshaded one, so a copy of the plugin with its references to
   the shaded IntelliJ packages pointed back at com.intellij is made in target/kotlin-plugins.
"""
import glob
import io
import struct
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.velvevex.telvonia"


def write_if_changed(path, data):
    if os.path.exists(path):
        with open(path, "rb") as f:
            if f.read() == data:
                return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)


def unpack_aars():
    """Each AAR's classes (and any jars in its libs/) go into target/classes; res and manifest
    into target/aar-res/G_A/. A stamp keeps an unchanged AAR from being unpacked again."""
    classes = os.path.join(TARGET, "classes")
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, "aar-res", name)
        stamp = os.path.join(out, ".stamp")
        key = "%d %d" % (os.path.getsize(aar), os.path.getmtime(aar))
        if os.path.exists(stamp) and open(stamp).read() == key:
            continue
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry.startswith("res/") or entry == "AndroidManifest.xml":
                    z.extract(entry, out)
                elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                        for item in jar.infolist():
                            if item.is_dir() or item.filename.upper().startswith(("META-INF/MANIFEST", "META-INF/VERSIONS/")):
                                continue
                            target = item.filename
                            if target.endswith(".kotlin_module"):
                                # Module files of several libraries can share a name; each must stay.
                                target = "META-INF/%s.kotlin_module" % name
                            write_if_changed(os.path.join(classes, target), jar.read(item))
        write_if_changed(stamp, key.encode())


def sync_sources():
    excluded = set()
    for listing in glob.glob(os.path.join(ROOT, "build", "excluded", "*.txt")):
        with open(listing) as f:
            excluded.update(l.strip() for l in f if l.strip() and not l.startswith("#"))
    wanted = {}
    main = os.path.join(ROOT, "src", "main", "java")
    for base, listed in ((main, True), (os.path.join(ROOT, "stubs"), False)):
        for d, _, files in os.walk(base):
            for n in files:
                if not n.endswith((".kt", ".java")):
                    continue
                path = os.path.join(d, n)
                rel = os.path.relpath(path, base)
                if listed and rel in excluded:
                    continue
                wanted[rel] = path
    dest = os.path.join(TARGET, "src")
    for rel, path in wanted.items():
        with open(path, "rb") as f:
            write_if_changed(os.path.join(dest, rel), f.read())
    for d, _, files in os.walk(dest):
        for n in files:
            rel = os.path.relpath(os.path.join(d, n), dest)
            if rel not in wanted:
                os.remove(os.path.join(d, n))
    return dest


def r_packages(src):
    """Every package whose R the compiled code names: imported, or used unqualified."""
    found = set()
    use = re.compile(r"(?<![\w.])R\.(?:string|id|layout|drawable|color|dimen|attr|style|font|raw|integer|styleable|anim|array|bool|menu|xml|navigation|plurals|mipmap)\b")
    for d, _, files in os.walk(src):
        for n in files:
            with open(os.path.join(d, n), encoding="utf-8", errors="replace") as f:
                text = f.read()
            imports = re.findall(r"^import\s+([\w.]+)\.R(?:\s+as\s+\w+)?\s*;?\s*$", text, re.M)
            found.update(imports)
            found.update(re.findall(r"\b((?:[a-z]\w*\.)+[a-z]\w*)\.R\.\w+\.\w+", text))
            if not imports and use.search(text):
                m = re.search(r"^package\s+([\w.]+)", text, re.M)
                if m:
                    found.add(m.group(1))
    return found


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)", out))


NEWER = re.compile(r"(^|-)v(\d+)($|-)")


def stage_library_res():
    """Copies each library's res, less what the API 29 framework cannot compile. A copy newer
    than its AAR's unpacking is kept as it is."""
    dirs, packages, known = [], [], None
    # an android: attr named in an attribute or a style item's name, or a theme attr a value reads
    # (?android:attr/x); a reference such as @android:color/x names no attr
    unknown = re.compile(r"(?:\?android:(?:attr/)?|(?<![@?])android:)(\w+)")

    def fix(text):
        lines = []
        for line in text.splitlines(True):
            bad = [a for a in unknown.findall(line) if a not in known]
            if not bad:
                lines.append(line)
                continue
            stripped = line.strip()
            if stripped.startswith(("<attr ", "<item ")) and (stripped.endswith("/>") or "</" in stripped):
                continue
            for a in bad:
                line = re.sub(r'\s*android:%s="[^"]*"' % a, "", line)
            lines.append(line)
        return "".join(lines)

    def fix_values(text, macros):
        # aapt2-only forms: <macro> (inlined where used), <id/>, a format given to an android:
        # attr, a fraction given as a dimen, and an attr twice in a styleable.
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', text)
        text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

        def dedupe(m):
            seen, lines = set(), []
            for line in m.group(0).splitlines(True):
                a = re.match(r'\s*<attr name="([^"]+)"\s*/>\s*$', line)
                if a and a.group(1) in seen:
                    continue
                if a:
                    seen.add(a.group(1))
                lines.append(line)
            return "".join(lines)
        return re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)

    for lib in sorted(glob.glob(os.path.join(TARGET, "aar-res", "*"))):
        manifest = os.path.join(lib, "AndroidManifest.xml")
        if os.path.exists(manifest):
            with open(manifest, encoding="utf-8") as f:
                m = re.search(r'package="([\w.]+)"', f.read())
            if m:
                packages.append(m.group(1))
        res = os.path.join(lib, "res")
        if not os.path.isdir(res):
            continue
        fixed = os.path.join(lib, "res-api29")
        if os.path.isdir(fixed) and os.path.getmtime(fixed) >= os.path.getmtime(os.path.join(lib, ".stamp")):
            dirs.append(fixed)
            continue
        if known is None:
            known = framework_attrs()
        shutil.rmtree(fixed, ignore_errors=True)
        macros, texts = {}, {}
        for d in os.listdir(res):
            v = NEWER.search(d)
            if v and int(v.group(2)) > 29:
                continue
            for n in os.listdir(os.path.join(res, d)):
                src = os.path.join(res, d, n)
                dst = os.path.join(fixed, d, n)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if n.endswith(".xml"):
                    with open(src, encoding="utf-8") as f:
                        text = fix(f.read())
                    # aapt2 takes @id/x before the @+id/x that makes it; aapt does not.
                    texts[dst] = fix_values(text, macros) if d.startswith("values") else text.replace('"@id/', '"@+id/')
                else:
                    shutil.copyfile(src, dst)
        for dst, text in texts.items():
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            with open(dst, "w", encoding="utf-8") as f:
                f.write(text)
        if os.path.isdir(fixed):
            os.utime(fixed)
            dirs.append(fixed)
    return dirs, packages


def run_aapt(src):
    lib_dirs, lib_packages = stage_library_res()
    packages = sorted((r_packages(src) | set(lib_packages)) - {APP_PACKAGE})
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(TARGET, "resources.ap_"),
           "--extra-packages", ":".join(packages),
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for d in lib_dirs:
        cmd += ["-S", d]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    add_lstar(gen)


LSTAR = 0x0101054e


def add_lstar(gen):
    """API 31's android:lStar, which the API 29 framework lacks, goes back into the styleable
    through which androidx.core inflates colour state lists; the SDK the app runs on knows it."""
    for path in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        m = re.search(r"int\[\] ColorStateListItem = \{\s*([^}]*?)\s*\};", text)
        if not m:
            continue
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-f]+", m.group(1))]
        pos = sum(1 for i in ids if i < LSTAR)
        ids.insert(pos, LSTAR)
        text = text[:m.start(1)] + ", ".join("0x%08x" % i for i in ids) + text[m.end(1):]
        text = re.sub(r"(int ColorStateListItem_\w+ = )(\d+);",
                      lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= pos)) + ";", text)
        text = text.replace("public static final int ColorStateListItem_alpha",
                            "public static final int ColorStateListItem_android_lStar = %d;\n"
                            "        public static final int ColorStateListItem_alpha" % pos, 1)
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)


def test_config():
    props = "\n".join([
        "android_merged_manifest=" + os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
        "android_merged_assets=" + os.path.join(ROOT, "src", "main", "assets"),
        "android_resource_apk=" + os.path.join(TARGET, "resources.ap_"),
        "android_custom_package=" + APP_PACKAGE, ""])
    write_if_changed(os.path.join(TARGET, "test-config", "com", "android", "tools", "test_config.properties"),
                     props.encode())


def unshade(data, old=b"org/jetbrains/kotlin/com/intellij/", new=b"com/intellij/"):
    """Rewrites the class file's constant pool strings that name the shaded packages."""
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length].replace(old, new).replace(old.replace(b"/", b"."), new.replace(b"/", b"."))
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4}.get(tag, 5)
            out.append(data[pos:pos + size])
            pos += size
            i += 1 if tag in (5, 6) else 0
        i += 1
    out.append(data[pos:])
    return b"".join(out)


def unshade_parcelize():
    plugins = os.path.join(TARGET, "kotlin-plugins")
    src = os.path.join(plugins, "kotlin-parcelize-compiler.jar")
    dst = os.path.join(plugins, "kotlin-parcelize-compiler-unshaded.jar")
    if not os.path.exists(src) or (os.path.exists(dst) and os.path.getmtime(dst) >= os.path.getmtime(src)):
        return
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst + ".tmp", "w", zipfile.ZIP_DEFLATED) as zout:
        for item in zin.infolist():
            data = zin.read(item)
            zout.writestr(item, unshade(data) if item.filename.endswith(".class") else data)
    os.replace(dst + ".tmp", dst)


if __name__ == "__main__":
    unshade_parcelize()
    unpack_aars()
    src = sync_sources()
    run_aapt(src)
    test_config()
