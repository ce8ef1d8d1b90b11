#!/usr/bin/env python3
"""Puts the AAR dependencies on the class path and links the app's resources with Debian's aapt (v1).

Usage: android_resources.py TARGET_DIR FRAMEWORK_RES_APK (Maven runs it in generate-sources).
- TARGET/aar/main/*.aar: their classes go to TARGET/classes, their res/ (mended for aapt v1) to
  TARGET/aar-res; TARGET/aar/test/*.aar: their classes go to TARGET/test-classes.
- aapt writes TARGET/resources.ap_ (resources and uncompressed assets) and an R class for each library
  package to TARGET/generated-sources/r. The app's R is the checked-in src/main/java/wa/lovestickers/R.java:
  the build fails when aapt gives one of the app's resources another id, and aapt's copy is dropped.
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

target, framework = sys.argv[1], sys.argv[2]
root = os.path.dirname(os.path.abspath(target))
main = os.path.join(root, "src", "main")
gen = os.path.join(target, "generated-sources", "r")


def unpack_classes(aar, out):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                    entries = [e for e in jar.namelist()
                               if not e.endswith("module-info.class") and not e.startswith("META-INF/versions/")]
                    jar.extractall(out, entries)


def mend_values(text):
    # aapt v1 knows neither <id name="x"/> nor a format on a re-declared android: attribute.
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    return re.sub(r'<attr format="[^"]*" (name="android:[^"]+")|(<attr name="android:[^"]+") format="[^"]*"', r"<attr \1\2", text)


res_dirs, packages = [], []
for aar in sorted(glob.glob(os.path.join(target, "aar", "main", "*.aar"))):
    unpack_classes(aar, os.path.join(target, "classes"))
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if "R.txt" in names and z.read("R.txt").strip():
            package = ET.fromstring(z.read("AndroidManifest.xml")).get("package")
            if package not in packages:
                packages.append(package)
        files = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if not files:
            continue
        out = os.path.join(target, "aar-res", os.path.basename(aar)[:-4])
        shutil.rmtree(out, ignore_errors=True)
        for name in files:
            data = z.read(name)
            if name.startswith("res/values"):
                data = mend_values(data.decode("utf-8")).encode("utf-8")
            path = os.path.join(out, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(data)
        res_dirs.append(os.path.join(out, "res"))
for aar in glob.glob(os.path.join(target, "aar", "test", "*.aar")):
    unpack_classes(aar, os.path.join(target, "test-classes"))

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
command = ["aapt", "package", "-f", "--auto-add-overlay", "-M", os.path.join(main, "AndroidManifest.xml"),
           "-S", os.path.join(main, "res")]
for res in res_dirs:
    command += ["-S", res]
command += ["-A", os.path.join(main, "assets"), "-0", "", "-I", framework, "-m", "-J", gen,
            "--extra-packages", ":".join(packages), "-F", os.path.join(target, "resources.ap_")]
subprocess.run(command, check=True)


def ids(path):
    found, kind = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.search(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+);", line)
        if m:
            found[(kind, m.group(1))] = int(m.group(2), 16)
    return found


def own_resources():
    own = set()
    for folder in os.listdir(os.path.join(main, "res")):
        kind = folder.split("-")[0]
        for file in os.listdir(os.path.join(main, "res", folder)):
            path = os.path.join(main, "res", folder, file)
            text = open(path, encoding="utf-8", errors="replace").read()
            own.update(("id", name) for name in re.findall(r"@\+id/(\w+)", text))
            if kind != "values":
                own.add((kind, file.split(".")[0]))
                continue
            for element in ET.parse(path).getroot():
                if element.tag != "public":
                    name = element.get("name").replace(".", "_")
                    own.add((element.get("type") if element.tag == "item" else element.tag, name))
    return own


checked_in = ids(os.path.join(main, "java", "wa", "lovestickers", "R.java"))
generated_path = os.path.join(gen, "wa", "lovestickers", "R.java")
generated = ids(generated_path)
wrong = sorted("%s/%s is 0x%x, R.java says 0x%x" % (k, n, generated[(k, n)], checked_in[(k, n)])
               for (k, n) in own_resources() if (k, n) in checked_in and generated[(k, n)] != checked_in[(k, n)])
if wrong:
    sys.exit("aapt gave the app's resources other ids than R.java (pin them in res/values/public.xml):\n"
             + "\n".join(wrong))
os.remove(generated_path)
